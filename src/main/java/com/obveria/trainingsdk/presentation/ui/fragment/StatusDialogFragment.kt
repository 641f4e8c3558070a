/*
 * Shows a full-height bottom sheet where the user reports their energy, chooses whether and how to
 * change training, and picks equipment. The choices are kept in private fields, and each option
 * tile is repainted from those fields. The submit button hands the choices to a
 * StatusOptionClickListener once the required ones are set. Tiles for principal equipment are
 * built at runtime in rows of three, followed by a "Más" tile that opens a selector with the full
 * list. A tooltip tutorial runs once, 300 ms after the view is created, if it is still pending.
 */
package com.obveria.trainingsdk.presentation.ui.fragment

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.databinding.TrainingsdkDialogStatusBinding
import com.obveria.trainingsdk.databinding.TrainingsdkTrainingconfigurationItemViewBinding
import com.obveria.trainingsdk.domain.model.Material
import com.obveria.trainingsdk.presentation.ui.custom.BubblesTutorialManager
import com.obveria.trainingsdk.presentation.ui.dialog.MoreEquipmentsSelectorBottomSheetDialog

/**
 * The empty primary constructor lets the framework re-create the fragment; it then gets equipment
 * from the saved arguments, but the listener is not restored.
 */
class StatusDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Copies the list into an ArrayList so it can be stored in the Bundle as a Serializable. Using
     * the no-arg constructor without setting arguments makes every read of equipment throw.
     */
    constructor(equipment: List<Material>, statusOptionClickListener: StatusOptionClickListener) : this() {
        arguments = Bundle().apply { putSerializable("equipment", ArrayList(equipment)) }
        this.statusOptionClickListener = statusOptionClickListener
    }

    /** Kept in the arguments, so the sheet the system re-creates offers the same equipment. */
    @Suppress("UNCHECKED_CAST")
    private val equipment: List<Material> get() = requireArguments().getSerializable("equipment") as List<Material>

    /** A sheet the system re-creates gets it again from WeeklyTrainingFragment, which shows it. */
    lateinit var statusOptionClickListener: StatusOptionClickListener

    /**
     * Receives energy 0..3, training place 1 or 2, cardio type 0 or 1, and a comma-joined string
     * of equipment ids. Any of the three ints may be -1 when the selector is not on option 1.
     */
    interface StatusOptionClickListener {
        fun onStatusOptionClicked(energy: Int, trainingPlace: Int, cardioType: Int, equipment: String?)
    }

    /**
     * Assigned in onCreateView; every click handler and draw helper reads it, so none may run
     * before that.
     */
    private lateinit var binding: TrainingsdkDialogStatusBinding
    /**
     * Created in showTutorialIfNeeded and read again at step 3 to record that the tutorial was
     * seen.
     */
    private lateinit var btm: BubblesTutorialManager
    /**
     * Counts the shown steps; showNextTutorialStep increments it before branching, so the first
     * step is 1.
     */
    private var currentTutorialStep: Int = 0

    //Variables to store selected options state

    private var selectedEnergy = -1 //-1 no selected, 0 agotado, 1 regular, 2 bien, 3 super

    /**
     * Picking indoor also sets selectedCardioType to 0; picking outdoor resets it to -1 so the
     * user must choose one.
     */
    private var selectedTrainingPlace = -1 //-1 no selected, 1 indoor, 2 outdoor

    /**
     * Only meaningful for outdoor; indoor forces 0 without showing the question.
     */
    private var selectedCardioType = -1 //-1 no selected, 0 correr, 1 parado

    /**
     * Holds Material objects, so contains and remove rely on Material equality. The "Más" selector
     * also receives this list.
     */
    private val selectedEquipment: MutableList<Material> = mutableListOf()

    /**
     * The listener runs when the dialog is shown, after the sheet view exists, so its height can
     * be changed there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog attaches the root itself.
        binding = TrainingsdkDialogStatusBinding.inflate(inflater)

        // Return the root view of the inflated layout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Listeners setup

        binding.closeButton.setOnClickListener { dismiss() }

        // Only option 1 shows the place and cardio questions. The handler returns true each time,
        // and the option read back at submit decides what is required.
        binding.statusChangeTrainingSelector.setOptionSelected(2) //La opcion 2 es la seleccionada por defecto
        binding.statusChangeTrainingSelector.setOnOptionClickListener {
            if(it == 1){
                binding.secondQuestionContainer.visibility = View.VISIBLE
            }
            else{
                binding.secondQuestionContainer.visibility = View.GONE
            }
            return@setOnOptionClickListener true
        }

        // Worked case: with option 1, indoor and energy 2, the listener gets (2, 1, 0, ids). With
        // option 2 it gets (2, -1, -1, null) if place was never touched.
        binding.button.setOnClickListener {
            //If some option is not selected, can´t be submitted

            if(selectedEnergy == -1) return@setOnClickListener
            // -1 means no option is selected in the selector.
            if(binding.statusChangeTrainingSelector.getOptionSelected() == -1) return@setOnClickListener
            // Indoor always passes this check because it sets cardio type 0. Outdoor needs an
            // explicit run or stopped choice, since it resets cardio type to -1.
            if(binding.statusChangeTrainingSelector.getOptionSelected() == 1 &&
                (selectedTrainingPlace == -1 || selectedCardioType == -1)){
                return@setOnClickListener
            }

            // The sheet is dismissed before the listener is called.
            dismiss()

            // Throws if the listener was never set, as happens after re-creation before the host
            // sets it again.
            statusOptionClickListener.onStatusOptionClicked(selectedEnergy,
                selectedTrainingPlace,
                selectedCardioType,
                //if option 2 is selected pass null, if not, pass all selected equipment ids joined by ","
                if(binding.statusChangeTrainingSelector.getOptionSelected() != 2){
                    // For ids 4 and 7 the result is "4,7". With nothing selected it is an empty
                    // string, not null.
                    selectedEquipment.map {
                            mat ->
                        mat.id
                    }.joinToString(separator = ",")
                } else {
                    null
                }
            )
        }

        //Energy options setup

        binding.agotadoOptionContainer.setOnClickListener {
            // Energy values follow the field comment: 0 agotado, 1 regular, 2 bien, 3 super.
            changeSelectedEnergy(0)
        }
        binding.regularOptionContainer.setOnClickListener {
            changeSelectedEnergy(1)
        }
        binding.bienOptionContainer.setOnClickListener {
            changeSelectedEnergy(2)
        }
        binding.superOptionContainer.setOnClickListener {
            changeSelectedEnergy(3)
        }
        // Fires the bien listener, so energy starts at 2 and the submit check can pass without a
        // tap.
        binding.bienOptionContainer.performClick()

        //Place of training setup


        binding.indoorOptionContainer.setOnClickListener {
            // Place is set first, which hides the cardio question, then cardio type is set to 0.
            changeSelectedTrainingPlace(1)
            changeSelectedCardioType(0)
        }
        binding.outdoorOptionContainer.setOnClickListener {
            // Cardio type is cleared first, then place 2 shows the cardio question with nothing
            // selected.
            changeSelectedCardioType(-1)
            changeSelectedTrainingPlace(2)
        }

        //Cardio Type setup

        binding.runOptionContainer.setOnClickListener {
            changeSelectedCardioType(0)
        }
        binding.stoppedOptionContainer.setOnClickListener {
            changeSelectedCardioType(1)
        }

        //Popup info setup

        binding.statusInfo.setOnClickListener {
            // Both info buttons open a dialog that only has a title and an accept button that
            // closes it.
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.training_status_energy_info))
                .setPositiveButton(getString(R.string.training_accept), null)
                .show()
        }

        binding.changesInfo.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.training_status_changes_info))
                .setPositiveButton(getString(R.string.training_accept), null)
                .show()
        }

        //Dynamic materials to select rendering

        //Rows of three items: the first anchored to start, the second to both sides, the third to end.
        //Each row goes below the last item of the previous row (the first row goes to the top of the parent)

        var lastFirstElement: Int? = null
        // Only principal materials get tiles; the rest can only be chosen through the "Más"
        // selector.
        equipment.filter {
            it.principal
        }.forEachIndexed { index, element ->
            val trainingItem = TrainingsdkTrainingconfigurationItemViewBinding.inflate(
                requireActivity().layoutInflater, binding.equipmentContainer, true
            )

            val container = trainingItem.root
            val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
            // lastFirstElement stays null until a third tile exists, so the first row hangs from
            // the parent's top.
            if (lastFirstElement == null) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                // Holds the id of the third tile of the previous full row. With five items, items
                // 3 and 4 sit under item 2.
                layoutParams.topToBottom = lastFirstElement!!
            }

            // Index 0 gets start only (left), 1 gets start and end (centred), 2 gets end only
            // (right); index 3 starts a new row at 0.
            val positionInRow = index % 3
            if (positionInRow != 2) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            if (positionInRow != 0) {
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            trainingItem.root.layoutParams = layoutParams
            // The id is generated here and recorded below, so a later row can anchor to this tile
            // through topToBottom.
            trainingItem.root.id = View.generateViewId()

            if (positionInRow == 2) {
                lastFirstElement = trainingItem.root.id
            }

            // The tag is how selectEquipment and unselectEquipment find this tile later; materials
            // with no tile are skipped there.
            trainingItem.root.tag = "equipment_${element.id}"
            trainingItem.itemText.text = element.name
            // An imageResource of 0 means no image, so the image view is hidden instead of loaded.
            if (element.imageResource != 0) {
                trainingItem.itemImage.setImageResource(element.imageResource)
            } else {
                trainingItem.itemImage.visibility = View.GONE
            }

            trainingItem.itemContainer.setOnClickListener {
                // Toggles membership and repaints only this tile.
                if (selectedEquipment.contains(element)) {
                    selectedEquipment.remove(element)
                    unselectEquipment(element)
                } else {
                    selectedEquipment.add(element)
                    selectEquipment(element)
                }
            }
        }

        // Agregar el elemento "Más" al final
        val moreItem = TrainingsdkTrainingconfigurationItemViewBinding.inflate(
            requireActivity().layoutInflater,
            binding.equipmentContainer,
            true
        )

        // Colocar el elemento anclado al final, debajo de la ultima fila completa
        val moreContainer = moreItem.root
        // Sits below the last full row and anchors only to the end. With four items it shares row
        // two with item 3; with three items it starts row two on its own.
        val moreLayoutParams = moreContainer.layoutParams as ConstraintLayout.LayoutParams
        if (lastFirstElement == null) {
            moreLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            moreLayoutParams.topToBottom = lastFirstElement!!
        }
        // No start constraint, so it is pinned to the right edge.
        moreLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID



        moreContainer.layoutParams = moreLayoutParams

        moreItem.itemText.text = requireContext().getString(R.string.training_profile_equipment_more)
        moreItem.itemImage.setImageResource(R.drawable.trainingsdk_ic_more)

        // This tag does not match the equipment_<id> form, so the select and unselect lookups
        // never paint this tile.
        moreItem.root.tag = "equipment_more"

        moreItem.itemContainer.setOnClickListener {
            // The callback clears every tile, then repaints one for each material in
            // selectedEquipment, so the tiles follow whatever the list holds when the selector
            // calls back.
            MoreEquipmentsSelectorBottomSheetDialog(requireContext(), equipment, selectedEquipment) {
                equipment.forEach { mat -> unselectEquipment(mat) }
                selectedEquipment.forEach { mat -> selectEquipment(mat) }
            }.show()
        }

        //Load tutorial

        showTutorialIfNeeded()

    }

    //Equipment selection functions (per item)

    private fun selectEquipment(mat: Material) {
        // Finds a tile by its tag under the equipment container and returns quietly for a material
        // with no tile.
        val container = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>(
            "equipment_${mat.id}")
        if(container == null) return
        // The image and text are looked up by id inside the found tile, because only the root
        // carries the tag.
        val image = container.findViewById<AppCompatImageView>(R.id.item_image)
        val text = container.findViewById<AppCompatTextView>(R.id.item_text)
        selectItem(container,image,text)
    }

    /**
     * Mirrors selectEquipment, painting the tile as not selected.
     */
    private fun unselectEquipment(mat: Material) {
        val container = binding.equipmentContainer.findViewWithTag<LinearLayoutCompat>(
            "equipment_${mat.id}")
        if(container == null) return
        val image = container.findViewById<AppCompatImageView>(R.id.item_image)
        val text = container.findViewById<AppCompatTextView>(R.id.item_text)
        unselectItem(container,image,text)
    }

    /**
     * Same styling as drawAsSelected, but for runtime tiles whose image may be missing and whose
     * text is an AppCompatTextView.
     */
    private fun selectItem(
        container: LinearLayoutCompat,
        image: AppCompatImageView?,
        text: AppCompatTextView
    ) {
        // The image is tinted with SRC_IN, so its shape keeps its alpha and takes the plain
        // colour.
        container.background = ContextCompat.getDrawable(requireContext(), R.drawable.trainingsdk_training_configuration_item_selected)
        image?.setColorFilter( ContextCompat.getColor(requireContext(), R.color.training_white), PorterDuff.Mode.SRC_IN)
        text.setTextColor(requireContext().getColor(R.color.training_white))
    }

    private fun unselectItem(container: LinearLayoutCompat, image: AppCompatImageView?, text: AppCompatTextView){
        container.background = ContextCompat.getDrawable(requireContext(), R.drawable.trainingsdk_training_configuration_item_not_selected)
        image?.setColorFilter( ContextCompat.getColor(requireContext(), R.color.training_grey), PorterDuff.Mode.SRC_IN)
        text.setTextColor(requireContext().getColor(R.color.training_grey))
    }

    //Functions to handle selected options

    //Energy

    private fun changeSelectedEnergy(energy: Int){
        // The field is set before repainting, because the repaint reads it.
        selectedEnergy = energy
        updateSelectedEnergyUI()
    }

    /**
     * Paints all four as not selected, then only the current one as selected; -1 or any other
     * value leaves all four grey.
     */
    private fun updateSelectedEnergyUI(){
        drawAsNotSelected(
            binding.agotadoOptionContainer,
            binding.agotadoOptionImage,
            binding.agotadoOptionText
        )
        drawAsNotSelected(
            binding.regularOptionContainer,
            binding.regularOptionImage,
            binding.regularOptionText
        )
        drawAsNotSelected(
            binding.bienOptionContainer,
            binding.bienOptionImage,
            binding.bienOptionText
        )
        drawAsNotSelected(
            binding.superOptionContainer,
            binding.superOptionImage,
            binding.superOptionText
        )
        when(selectedEnergy){
            0 -> drawAsSelected(
                binding.agotadoOptionContainer,
                binding.agotadoOptionImage,
                binding.agotadoOptionText
            )
            1 -> drawAsSelected(
                binding.regularOptionContainer,
                binding.regularOptionImage,
                binding.regularOptionText
            )
            2 -> drawAsSelected(
                binding.bienOptionContainer,
                binding.bienOptionImage,
                binding.bienOptionText
            )
            3 -> drawAsSelected(
                binding.superOptionContainer,
                binding.superOptionImage,
                binding.superOptionText
            )
        }
    }

    //Training Place

    private fun changeSelectedTrainingPlace(trainingPlace: Int){
        // The place is set first because the repaint reads it; visibility then follows the new
        // value.
        selectedTrainingPlace = trainingPlace
        updateSelectedTrainingPlaceUI()
        if(trainingPlace == 2) { //If the user has selected outdoor, shows the third question
            binding.cardioTypeTitle.visibility = View.VISIBLE
            binding.cardioTypeOptionsContainer.visibility = View.VISIBLE
        }
        else{
            binding.cardioTypeTitle.visibility = View.GONE
            binding.cardioTypeOptionsContainer.visibility = View.GONE
        }
    }

    /**
     * Same reset-then-highlight pattern as energy; only 1 and 2 highlight a tile.
     */
    private fun updateSelectedTrainingPlaceUI(){
        drawAsNotSelected(
            binding.indoorOptionContainer,
            binding.indoorOptionImage,
            binding.indoorOptionText
        )
        drawAsNotSelected(
            binding.outdoorOptionContainer,
            binding.outdoorOptionImage,
            binding.outdoorOptionText
        )
        when(selectedTrainingPlace){
            1 -> drawAsSelected(
                binding.indoorOptionContainer,
                binding.indoorOptionImage,
                binding.indoorOptionText
            )
            2 -> drawAsSelected(
                binding.outdoorOptionContainer,
                binding.outdoorOptionImage,
                binding.outdoorOptionText
            )
        }
    }

    //Cardio Type

    private fun changeSelectedCardioType(cardioType: Int){
        selectedCardioType = cardioType
        updateSelectedCardioTypeUI()
    }

    /**
     * With cardio type -1, as after picking outdoor, both cardio tiles stay grey.
     */
    private fun updateSelectedCardioTypeUI(){
        drawAsNotSelected(
            binding.runOptionContainer,
            binding.runOptionImage,
            binding.runOptionText
        )
        drawAsNotSelected(
            binding.stoppedOptionContainer,
            binding.stoppedOptionImage,
            binding.stoppedOptionText
        )
        when(selectedCardioType){
            0 ->  drawAsSelected(
                binding.runOptionContainer,
                binding.runOptionImage,
                binding.runOptionText
            )
            1 -> drawAsSelected(
                binding.stoppedOptionContainer,
                binding.stoppedOptionImage,
                binding.stoppedOptionText
            )
        }
    }

    /**
     * Shared by the energy, place and cardio tiles, whose bindings give non-null image and
     * MaterialTextView views.
     */
    private fun drawAsNotSelected(optionContainer: LinearLayoutCompat,
                                  optionImageview: AppCompatImageView,
                                  optionText: MaterialTextView){
        optionContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.trainingsdk_training_configuration_item_not_selected)
        optionImageview.setColorFilter( ContextCompat.getColor(requireContext(), R.color.training_grey), PorterDuff.Mode.SRC_IN)
        optionText.setTextColor(requireContext().getColor(R.color.training_grey))
    }

    private fun drawAsSelected(optionContainer: LinearLayoutCompat,
                                  optionImageview: AppCompatImageView,
                                  optionText: MaterialTextView){
        optionContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.trainingsdk_training_configuration_item_selected)
        optionImageview.setColorFilter( ContextCompat.getColor(requireContext(), R.color.training_white), PorterDuff.Mode.SRC_IN)
        optionText.setTextColor(requireContext().getColor(R.color.training_white))
    }

    /**
     * The 300 ms delay gives the views time to lay out before a bubble is anchored to them.
     */
    private fun showTutorialIfNeeded(){
        btm = BubblesTutorialManager(requireContext())

        if(btm.isTrainingStatusTutorialPending()){
            Handler(Looper.getMainLooper()).postDelayed({
                // The sheet may be dismissed during the delay; this check stops the step from
                // touching a detached view.
                if (isAdded && view != null) showNextTutorialStep()
            }, 300)
        }

    }

    /**
     * Each balloon's callback calls this again, so steps run in order: 1, 2, then 3 records
     * completion. If the sheet closes before step 3, the tutorial stays pending.
     */
    private fun showNextTutorialStep(){
        currentTutorialStep++
        when(currentTutorialStep){
            1 -> {
                BubblesTutorialManager.showBottomBubble(
                    binding.statusOptionsContainer,
                    BubblesTutorialManager.generateBalloon(
                        requireContext(),
                        getString(R.string.training_status_energy_info),
                        0.7f
                    ) { showNextTutorialStep() })
            }
            2 -> {
                BubblesTutorialManager.showBottomBubble(
                    binding.statusChangeTrainingSelector,
                    BubblesTutorialManager.generateBalloon(
                        requireContext(),
                        getString(R.string.training_status_changes_info),
                        0.7f
                    ) { showNextTutorialStep() })
            }
            3 -> {
                btm.setTrainingStatusTutorialAsSeen()
            }
        }
    }

    /**
     * The !! throws if the Material sheet view is absent; the safe call on the line above only
     * skips the colour.
     */
    private fun setupFullHeight(bottomSheet: BottomSheetDialog) {
        val bottomSheetInternal = bottomSheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetInternal?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.training_white))
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        val layoutParams = bottomSheetInternal.layoutParams
        val windowHeight = getWindowHeight()
        // Sets the sheet to the full display height and expands it, so it does not open
        // half-collapsed.
        layoutParams?.height = windowHeight
        bottomSheetInternal.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Throws if the fragment's context is not an AppCompatActivity; heightPixels is the display's
     * height in pixels.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullScreen use
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
