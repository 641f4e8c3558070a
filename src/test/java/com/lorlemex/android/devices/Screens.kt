package com.lorlemex.android.devices

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests of this package read off a screen: its visible texts (views and Compose), and taps on a text. */
object Screens {
    /** Runs the main looper, with its clock, through animations (a pager's scroll) and posted work. */
    fun settle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun texts(activity: Activity): List<String> {
        settle()
        val out = mutableListOf<String>()
        nodes(activity.window.decorView).forEach { n -> n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text } }
        views(activity.window.decorView).filterIsInstance<TextView>().forEach { out += it.text.toString() }
        return out
    }

    /** Taps the Compose node showing [text], or the nearest clickable node above it. */
    fun tap(activity: Activity, text: String) {
        settle()
        var node: SemanticsNode? = nodes(activity.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
