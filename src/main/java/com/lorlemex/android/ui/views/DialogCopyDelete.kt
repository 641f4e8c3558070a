/*
 * A bottom-sheet dialog that offers copy and delete for one chat message row. newInstance stores
 * the row and its position in the fragment arguments, onCreate reads them back, and the two
 * buttons and dismissal pass them on to the host activity. The host must implement
 * OnActionSelectedListener, or each callback is silently skipped by the safe cast.
 */
package com.lorlemex.android.ui.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorlemex.android.R
import com.lorlemex.android.ui.adapters.ChatMessageAdapter

class DialogCopyDelete : BottomSheetDialogFragment() {

    /**
     * Set only from the arguments in onCreate, so a fragment created without newInstance leaves it
     * uninitialized and a button click then throws.
     */
    private lateinit var row: ChatMessageAdapter.MessageRow
    /**
     * Stays 0 when the arguments are missing.
     */
    private var position: Int = 0
    private var dismissedByUser = false

    interface OnActionSelectedListener {
        /**
         * A copy action has been selected.
         *
         * @param row
         * @param position
         */
        fun onCopyAction(row: ChatMessageAdapter.MessageRow, position: Int)

        /**
         * A delete action has been selected.
         *
         * @param row
         * @param position
         */
        fun onDeleteAction(row: ChatMessageAdapter.MessageRow, position: Int)

        /**
         * The dialog has been dismissed.
         *
         * @param position
         *           The position that was given when displaying the dialog.
         */
        fun onDismiss(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            row = it.getSerializable(ARG_ROW) as ChatMessageAdapter.MessageRow
            position = it.getInt(ARG_POSITION)
        }
    }

    /**
     * Clicking does not dismiss the sheet here; closing after the action is left to the listener
     * or the user.
     */
    fun onCopyClicked() {
        (activity as? OnActionSelectedListener)?.onCopyAction(row, position)
    }

    fun onDeleteClicked() {
        (activity as? OnActionSelectedListener)?.onDeleteAction(row, position)
    }

    /**
     * Reports only the position, and fires on every dismissal whether or not an action was picked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? OnActionSelectedListener)?.onDismiss(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.dialog_copy_delete, container, false)

        root.findViewById<View>(R.id.copy).setOnClickListener {
            onCopyClicked()
        }
        root.findViewById<View>(R.id.delete).setOnClickListener {
            onDeleteClicked()
        }

        return root
    }

    companion object {
        private const val ARG_POSITION = "arg_position"
        private const val ARG_ROW = "arg_row"

        fun newInstance(row: ChatMessageAdapter.MessageRow, position: Int): DialogCopyDelete {
            with(DialogCopyDelete()) {
                val b = Bundle()
                // putSerializable requires MessageRow to be Serializable, which lets the row be
                // restored from the arguments when the fragment is recreated.
                b.putSerializable(ARG_ROW, row)
                b.putInt(ARG_POSITION, position)

                arguments = b
                return this
            }
        }
    }
}
