package lose.weight.hamzaguide.Model;

/**
 * The config's "A2" object. Nothing reads its members.
 */
public class A2 {
}
