package lose.weight.hamzaguide.Model;

/**
 * The config's "A5" object. Nothing reads its members.
 */
public class A5 {
}
