// Stand-in for the ads SDK, written from its callers.
// The ad request, a plain value.
package com.google.android.gms.internal.ads;

public class t_2 {
}
