// Stand-in for Baidu OCR's client: recognizeGeneralBasic really reads the picture, by running
// Debian's tesseract (chi_sim+eng) off the main thread, and answers each non-empty line it reads
// as a words_result entry on the main thread. initAccessTokenWithAkSk stands in for the sign-in
// and answers a fresh token.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * ak and sk are not checked: any pair gets a fresh random token, and onError is never called,
     * whereas Baidu's SDK signs in with them over the network.
     */
    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        final AccessToken token = new AccessToken(UUID.randomUUID().toString());
        mainHandler.post(() -> listener.onResult(token));
    }

    public void recognizeGeneralBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            try {
                JSONArray words = new JSONArray();
                for (String line : tesseract(params).split("\n")) {
                    line = line.trim();
                    if (!line.isEmpty()) {
                        words.put(new JSONObject().put("words", line));
                    }
                }
                // This holds no log_id, and no direction even when detectDirection is set, unlike
                // Baidu's answer.
                final GeneralResult result = new GeneralResult(new JSONObject()
                        .put("words_result_num", words.length()).put("words_result", words).toString());
                mainHandler.post(() -> listener.onResult(result));
            } catch (Exception e) {
                final OCRError error = new OCRError("recognition failed: " + e.getMessage(), e);
                mainHandler.post(() -> listener.onError(error));
            }
        }).start();
    }

    private static String tesseract(GeneralBasicParams params) throws Exception {
        List<String> command = new ArrayList<>();
        command.add("tesseract");
        command.add(params.getImageFile().getAbsolutePath());
        command.add("stdout");
        command.add("-l");
        command.add("chi_sim+eng");
        if (params.isDetectDirection()) {
            // page segmentation with orientation and script detection
            command.add("--psm");
            command.add("1");
        }
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IllegalStateException("tesseract exited with " + exit);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
