/*
 * Empty final class with no members, fields or behaviour of its own.
 */
package com.lorlemex.android.common;

public final class BaseApplication_ComponentTreeDeps {
}
