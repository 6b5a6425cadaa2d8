package evrovia.app.net.retrofit.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description:
 * The download service
 */
public interface DownloadService {

    /**
     * Returns the download call.
     *
     * @param relativeUrl The relative url.
     * @return The call.
     *
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadWithDynamicUrl(@Url String relativeUrl);

}
