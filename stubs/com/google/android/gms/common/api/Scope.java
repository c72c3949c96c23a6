/* Stand-in for Play services' Scope, an access scope of a request; only arrays of it are used. */
package com.google.android.gms.common.api;

public final class Scope {
}
