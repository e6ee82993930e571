package lose.weight.hamzaguide.Model;

/**
 * The config's "A4" object. Nothing reads its members.
 */
public class A4 {
}
