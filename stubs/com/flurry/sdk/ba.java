// Stand-in for a Flurry SDK internal: the app's states (a: foreground, b: background).
package com.flurry.sdk;

public enum ba { a, b }
