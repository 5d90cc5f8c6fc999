// Stand-in for okhttputils (com.zhy.http.okhttp): a POST of form fields (form-urlencoded), or of form fields and
// files (multipart) once a file is added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<MultipartBody.Part> mFileParts = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        mParams.put(key, val);
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    /**
     * @param files file name to file; each becomes a file part under the field name {@code name}
     */
    public PostFormBuilder files(String name, Map<String, File> files) {
        for (Map.Entry<String, File> file : files.entrySet()) {
            final String type = URLConnection.guessContentTypeFromName(file.getKey());
            final MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            mFileParts.add(MultipartBody.Part.createFormData(name, file.getKey(),
                    RequestBody.create(mediaType, file.getValue())));
        }
        return this;
    }

    @Override
    public RequestCall build() {
        final RequestBody body;
        if (mFileParts.isEmpty()) {
            final FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (MultipartBody.Part part : mFileParts) {
                multipart.addPart(part);
            }
            body = multipart.build();
        }
        return new RequestCall(new Request.Builder().url(mUrl).post(body).build(), mId);
    }
}
