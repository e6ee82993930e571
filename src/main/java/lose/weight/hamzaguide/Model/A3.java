package lose.weight.hamzaguide.Model;

/**
 * The config's "A3" object. Nothing reads its members.
 */
public class A3 {
}
