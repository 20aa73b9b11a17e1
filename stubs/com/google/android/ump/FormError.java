// Stand-in for the consent SDK's FormError (User Messaging Platform): the stand-in never fails, so it has no members.
package com.google.android.ump;

public final class FormError {
}
