package lose.weight.hamzaguide.Model;

/**
 * The config's "A1" object. Nothing reads its members.
 */
public class A1 {
}
