/*
 * Opens a virtual personal-training session from a VirtualPtResponse. It converts the response's
 * summary and exercises, including their instructions, alternatives, videos and circuit
 * sub-exercises, into the legacy Summary and Exercise models, then shows the first training
 * fragment in fragmentContainer. launch stores the response under "virtual_pt" inside a Bundle
 * kept under "extras", and onCreate reads it back with the same two keys, so the keys must change
 * together. The other show methods each replace the container and push the change onto the back
 * stack under the given tag; popCurrentFragment undoes the latest of these.
 */
package com.obveria.trainingsdk.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obveria.trainingsdk.R
import com.obveria.trainingsdk.data.dto.VirtualPtResponse
import com.obveria.trainingsdk.legacy.AlternativeExercise
import com.obveria.trainingsdk.legacy.Exercise
import com.obveria.trainingsdk.legacy.Instructions
import com.obveria.trainingsdk.legacy.Summary
import com.obveria.trainingsdk.legacy.VideoExercise
import com.obveria.trainingsdk.legacy.VirtualPtTrainFragment
import com.obveria.trainingsdk.legacy.VirtualPtTrainGuiAFragment
import com.obveria.trainingsdk.legacy.VirtualPtValorationFragment
import com.obveria.trainingsdk.presentation.ui.activity.base.BaseTrainingActivity

class VirtualPtActivity : BaseTrainingActivity() {

    companion object {
        /**
         * The response goes into a nested Bundle rather than straight into the intent extras,
         * which is why onCreate has to unwrap two levels.
         */
        fun launch(context: Context, virtualPtResponse: VirtualPtResponse) {
            Intent(context, VirtualPtActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putSerializable("virtual_pt",virtualPtResponse)
                }
                putExtra("extras", bundle)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trainingsdk_activity_virtual_pt)

        val actionBarTitle = getString(R.string.training_weekly_training_actionbar_title)

        configureActionBar(actionBarTitle)
        // Both `!!` here and the cast below throw if the activity is started without the "extras"
        // bundle or without a VirtualPtResponse under "virtual_pt", for example when it is started
        // some way other than launch.
        val receivedData = intent.extras!!.getBundle("extras")

        val virtualPt = receivedData!!.get("virtual_pt") as VirtualPtResponse

        val domain = virtualPt

        // Only duration, exercise count and stretch are copied into the legacy Summary; nothing
        // else from the response summary reaches the fragments.
        val weeklySummary = Summary()
        weeklySummary.duracion = domain.summary.duration
        weeklySummary.ejercicios = domain.summary.exercises
        weeklySummary.estiramientos = domain.summary.stretch

        val weeklyExercises = ArrayList<Exercise>()

        // Convert the response's exercises into the legacy model used by the fragments
        for (dayExercise in domain.exercises!!) {

            // The same instruction mapping is repeated for circuit items further down, so a change
            // to one copy should be made to the other as well.
            val exerciseInstructions = ArrayList<Instructions>()
            for (instruction in dayExercise.instructions) {
                val instructionElement = Instructions()
                instructionElement.nombre = instruction.name
                instructionElement.texto = instruction.name
                instructionElement.icono = instruction.icono
                instructionElement.iconUnicode = instruction.iconUnicode
                instructionElement.valor = instruction.value
                instructionElement.unidades = instruction.units
                exerciseInstructions.add(instructionElement)
            }

            val exerciseAlternatives = ArrayList<AlternativeExercise>()

            // Unlike the day's own video, each alternative's video is read without a safe call, so
            // every alternative is expected to carry one.
            for (alternative in dayExercise.alternatives) {
                val videoElement = VideoExercise()
                videoElement.proveedor = alternative.video.provider
                videoElement.enlace = alternative.video.url
                val alternativeExercise = AlternativeExercise()
                alternativeExercise.nombre = alternative.name
                alternativeExercise.imagen = alternative.img
                alternativeExercise.video = videoElement
                exerciseAlternatives.add(alternativeExercise)
            }

            // When the day exercise has no video, a VideoExercise is still attached, with a null
            // provider and a null link.
            val videoElement = VideoExercise()
            videoElement.proveedor = dayExercise.video?.provider
            videoElement.enlace = dayExercise.video?.url

            // Circuit items become nested Exercise objects in the day's circuito. They get no
            // alternatives or series, only id, name, duration, remaining time, image, instructions
            // and video.
            val exerciseCircuit = ArrayList<Exercise>()
            for (circuitExercise in dayExercise.circuit) {

                val exerciseInstructions = ArrayList<Instructions>()
                for (instruction in circuitExercise.instructions) {
                    val instructionElement = Instructions()
                    instructionElement.nombre = instruction.name
                    instructionElement.texto = instruction.name
                    instructionElement.icono = instruction.icono
                    instructionElement.iconUnicode = instruction.iconUnicode
                    instructionElement.valor = instruction.value
                    instructionElement.unidades = instruction.units
                    exerciseInstructions.add(instructionElement)
                }


                val videoElement = VideoExercise()
                videoElement.enlace = circuitExercise.video?.url
                videoElement.proveedor = circuitExercise.video?.provider
                val instance = Exercise()
                // id and detailId are converted with toInt, so values outside the Int range do not
                // keep their original number.
                instance.id = circuitExercise.id.toInt()
                instance.nombre = circuitExercise.name
                instance.detailId = circuitExercise.detailId.toInt()
                // An empty duration becomes 0; any other value is parsed, so "45" becomes 45L and
                // non-numeric text throws a NumberFormatException that ends onCreate.
                if(circuitExercise.duration == "")
                    instance.duration = 0
                else
                    instance.duration = circuitExercise.duration.toLong()

                instance.tiempoRestante = circuitExercise.remainingDuration
                instance.imagen = circuitExercise.image
                instance.intruciones = exerciseInstructions
                instance.video = videoElement
                exerciseCircuit.add(instance)
            }

            // Each day exercise turns into one top-level Exercise. weeklyExercises keeps the
            // response's order, and that order is what the fragment receives.
            val dayElement = Exercise()
            dayElement.id = dayExercise.exerciseId.toInt()
            dayElement.nombre = dayExercise.name
            dayElement.detailId = dayExercise.detailId.toInt()
            // The same empty-string rule as for circuit items: "" gives 0L, and anything else must
            // parse as a Long.
            if(dayExercise.duration.equals(""))
                dayElement.duration = 0L
            else
                dayElement.duration = dayExercise.duration.toLong()
            dayElement.tiempoRestante = dayExercise.remainingDuration
            dayElement.circuito = exerciseCircuit
            dayElement.imagen = dayExercise.image
            dayElement.intruciones = exerciseInstructions
            dayElement.ejerciciosAlternativos = exerciseAlternatives
            if (dayExercise.series == 0)
                dayElement.series = 0
            else
                dayElement.series = dayExercise.series
            dayElement.superSeries = dayExercise.superSeries
            dayElement.video = videoElement
            dayElement.set
            dayElement.isCustom
            dayElement.isTimer
            dayElement.rest
            weeklyExercises.add(dayElement)
        }

        // The first fragment is not added to the back stack, so Back from it finishes the
        // activity. virtualPt.id goes in the session slot and 0 in personalizedTrainingId.
        // It is only added on a fresh start; after recreation the restored fragments are kept.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer,
                VirtualPtTrainFragment.newInstance(
                    weeklySummary,
                    virtualPt.id.toInt(),
                    0,
                    weeklyExercises,
                    "",
                    true,
                    "Virtual PT Train"
                )
            )
            .commit()

    }

    /**
     * Builds the same fragment type as the initial screen, but this one goes on the back stack
     * under tag, so Back returns to whatever was shown before.
     */
    fun showVirtualPtView(
        summary: Summary,
        session: Int,
        personalizedTrainingId: Int,
        exercises: List<Exercise>,
        sessionName: String,
        isAvailable: Boolean,
        tag: String
    ) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer,
                VirtualPtTrainFragment.newInstance(
                    summary,
                    session,
                    personalizedTrainingId,
                    exercises,
                    sessionName,
                    isAvailable,
                    tag
                )
            )
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Same arguments and back-stack behaviour as showVirtualPtView, but it shows the
     * VirtualPtTrainGuiAFragment screen.
     */
    fun showVirtualPtGuiView(
        summary: Summary,
        session: Int,
        personalizedTrainingId: Int,
        exercises: List<Exercise>,
        sessionName: String,
        isAvailable: Boolean,
        tag: String
    ) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer,
                VirtualPtTrainGuiAFragment.newInstance(
                    summary,
                    session,
                    personalizedTrainingId,
                    exercises,
                    sessionName,
                    isAvailable,
                    tag
                )
            )
            .addToBackStack(tag)
            .commit()

    }

    /**
     * The valuation fragment gets only the session ids and name, plus a fixed false flag; no
     * summary or exercise list is passed.
     */
    fun showVirtualPtValuationView(session: Int, personalizedTrainId: Int, sessionName: String, tag: String){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer,
                VirtualPtValorationFragment.newInstance(session, personalizedTrainId, sessionName, false, tag)
            )
            .addToBackStack(tag)
            .commit()

    }

    /**
     * The pop runs asynchronously and removes only entries added by the show methods. The first
     * fragment from onCreate was never added to the back stack, so this cannot pop it.
     */
    fun popCurrentFragment(){
        supportFragmentManager.popBackStack()
    }
}
