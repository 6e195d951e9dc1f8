package com.syvolor.qrscanner.result;

/**
 * The kinds of scanned content, each with the title shown for it.
 */
public enum ResultType {
    EMAIL("Email"),
    SMS("SMS"),
    PHONE("Phone number"),
    WEB_URL("Web address"),
    VCARD("Contact card"),
    CALENDAR_OR_WIFI("Calendar event or Wi-Fi"),
    PRODUCT("Product"),
    ISBN("Book"),
    CONTACT("Contact"),
    TEL_URI("Wi-Fi network"),
    HTTP_LINK("Web link"),
    GEO("Location"),
    TEXT("Text");

    public final String title;

    ResultType(String title) {
        this.title = title;
    }
}
