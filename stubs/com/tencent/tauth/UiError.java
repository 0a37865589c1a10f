// Stand-in for QQ's UiError: why a share failed.
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
