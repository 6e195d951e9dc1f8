// Stand-in for the MoPub SDK's NativeErrorCode: only the no-fill code the stand-in reports.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
