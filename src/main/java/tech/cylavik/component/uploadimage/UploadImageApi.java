package tech.cylavik.component.uploadimage;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Image storage requests; both go to full URLs (the sign server and the storage upload URL).
 */
public interface UploadImageApi {

    /**
     * Asks for the upload authorisation of the files named in the form body.
     */
    @POST
    Call<String> getKSBucketKeyToken(@Url String url, @Body FormBody body);

    /**
     * Uploads one image as a multipart form: the signed text fields, then the file.
     */
    @Multipart
    @POST
    Call<String> uploadImage(@Url String url, @Part List<MultipartBody.Part> parts);
}
