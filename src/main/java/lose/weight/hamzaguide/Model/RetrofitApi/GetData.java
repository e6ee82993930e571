/*
 * Static fields shared across the app: the parsed response (null until set), and the two priority
 * names.
 */
package lose.weight.hamzaguide.Model.RetrofitApi;

import lose.weight.hamzaguide.Model.RetrofitResponse;

public class GetData {
    public static RetrofitResponse getData = null;
    public static String priorityAdmob = "admob";
    public static String priorityIron = "iron";

    public static String dataStr = "";
}
