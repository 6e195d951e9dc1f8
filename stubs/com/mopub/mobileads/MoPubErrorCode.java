// Stand-in for the MoPub SDK's MoPubErrorCode: only the no-fill code the stand-ins report.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
