// Stand-in for vivo's union SDK: the real-name check's result.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
