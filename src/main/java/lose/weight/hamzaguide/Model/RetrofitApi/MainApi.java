package lose.weight.hamzaguide.Model.RetrofitApi;

import lose.weight.hamzaguide.Model.RetrofitResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit interface with a single GET call, relative to the base URL, whose body is read into a
 * RetrofitResponse.
 */
public interface MainApi {
    @GET("jWZHZ7e1")
    Call<RetrofitResponse> getData();
}
