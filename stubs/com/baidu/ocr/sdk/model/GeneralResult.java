// Stand-in for Baidu OCR's GeneralResult: the recognition answer as JSON,
// {"words_result_num": n, "words_result": [{"words": "..."}, ...]}, one entry per line read.
package com.baidu.ocr.sdk.model;

public class GeneralResult {

    private final String jsonRes;

    public GeneralResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
