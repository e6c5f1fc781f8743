/*
 * Retrofit interface for the backend. Each method is a bodyless POST to a path under BASE_URL.
 * create builds a client whose callbacks run on the main thread, and onReply turns a callback into
 * either a body consumer or a toast, so callers only need to say what to do with a good reply.
 */
package com.kalyanmatka.matka.apiclass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.responseclass.DataApp;
import com.kalyanmatka.matka.responseclass.DataDesawarList;
import com.kalyanmatka.matka.responseclass.DataGameList;
import com.kalyanmatka.matka.responseclass.DataStarlineGameList;
import com.kalyanmatka.matka.responseclass.DataWalletHistory;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend. Each call sends the sign-in token in a "token" header; replies are read by Gson.
 */
public interface ApiService {
    /**
     * Retrofit requires a base URL ending in '/'. The relative paths below resolve under it.
     */
    String BASE_URL = "https://payments.example/api/ApiController/";

    @POST("app_details")
    Call<DataApp> getAppDetails(@Header("token") String token);

    @POST("game_list")
    Call<DataGameList> getGameList(@Header("token") String token);

    @POST("starline_game_list")
    Call<DataStarlineGameList> getStarlineGames(@Header("token") String token);

    @POST("desawar_game_list")
    Call<DataDesawarList> getDesawarGames(@Header("token") String token);

    @POST("wallet_history")
    Call<DataWalletHistory> getWalletHistory(@Header("token") String token);

    /**
     * Callbacks run on the main thread, as on a device, so they may touch views.
     */
    static ApiService create() {
        // Posting to the main Handler makes every callback run on the UI thread. A new Retrofit
        // instance is built on each call.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Hands a successful reply's body on; an HTTP error or no connection is told in a toast.
     */
    static <T> Callback<T> onReply(Context context, Consumer<T> use) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A successful status with an empty body is treated as a server error.
                if (response.isSuccessful() && response.body() != null) {
                    use.accept(response.body());
                } else {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached on a network failure, or when a reply cannot be converted into T.
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
