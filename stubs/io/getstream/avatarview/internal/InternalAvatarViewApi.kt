// Stand-in for io.getstream.avatarview.internal.InternalAvatarViewApi (Stream AvatarView, not served).
// Marks the library's internal helpers.
package io.getstream.avatarview.internal

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class InternalAvatarViewApi
