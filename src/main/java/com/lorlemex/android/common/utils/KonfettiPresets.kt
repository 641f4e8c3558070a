/*
 * Builds ready-made confetti effects as lists of konfetti Party configurations, one list per
 * effect, for playing at the same time. Every preset uses the same four colors and 0.9 damping.
 * The presets with several parties create one base Party and derive the rest with copy, so each
 * copy differs only in the fields it overrides.
 */
package com.lorlemex.android.common.utils

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

class KonfettiPresets {
    companion object {
        /**
         * Four bursts from the bottom center, all aimed up (270 in konfetti's angles), emitting
         * 30, 10, 40 and 10 particles over 100 ms each. The narrow, faster copies layer tight jets
         * over a wide fan. Each copy keeps the base size, lifetime, rotation and position.
         */
        fun festive(): List<Party> =
            Party(
                angle = 270,
                spread = 45,
                size = listOf(
                    Size.SMALL,
                    Size.LARGE
                ),
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                timeToLive = 3000L,
                rotation = Rotation(),
                position = Position.Relative(0.5, 1.0),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            ).let { party ->
                listOf(
                    party,
                    party.copy(
                        spread = 10,
                        speed = 55f,
                        maxSpeed = 65f,
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                    ),
                    party.copy(
                        spread = 120,
                        speed = 50f,
                        maxSpeed = 60f,
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
                    ),
                    party.copy(
                        spread = 10,
                        speed = 65f,
                        maxSpeed = 80f,
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                    )
                )
            }

        /**
         * Two streams run for five seconds at 30 particles per second each. The base stream starts
         * at the middle of the left edge aimed up-right at -45. The copy starts at the middle of
         * the right edge, aimed up-left at -135.
         */
        fun parade(): List<Party> = Party(
            angle = -45,
            spread = 30,
            speed = 10f,
            maxSpeed = 30f,
            damping = 0.9f,
            position = Position.Relative(0.0, 0.5),
            emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
            colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
        ).let { party ->
            listOf(
                party,
                party.copy(
                    angle = party.angle - 90, // flip angle from right to left
                    position = Position.Relative(1.0, 0.5)
                )
            )
        }

        /**
         * Using between spreads the source along the whole top edge. Particles start at zero
         * speed, reach up to 15, and fall at 100 per second for five seconds.
         */
        fun rain(): List<Party> =
            Party(
                angle = 90,
                spread = 360,
                speed = 0f,
                maxSpeed = 15f,
                damping = 0.9f,
                position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            ).let { party -> listOf(party) }

        /**
         * A single burst of 100 particles goes out in every direction (spread 360) over 100 ms,
         * from the horizontal center 30% of the way down.
         */
        fun explode(): List<Party> =
            Party(
                spread = 360,
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                position = Position.Relative(0.5, 0.3),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            ).let { party -> listOf(party) }
    }
}
