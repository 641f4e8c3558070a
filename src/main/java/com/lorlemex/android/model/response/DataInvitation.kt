/*
 * Holds one invitation: sender, receiver, custom data, integer role, status, type and shard, and
 * created, updated and expires integers.
 */
package com.lorlemex.android.model.response

data class DataInvitation(
    val created: Int,
    val createdBy: String,
    val custom: Custom,
    val entityId: String,
    val expires: Int,
    val id: String,
    val receiver: Receiver,
    val role: Int,
    val sender: Sender,
    val shard: Int,
    val status: Int,
    val type: Int,
    val updated: Int,
    val updatedBy: String
)
