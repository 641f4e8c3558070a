/*
 * Renders a controlled, single-line, fixed-width text input that shows caller-supplied text
 * right-aligned, reports edits back to the caller and can show an error caption beneath it. The
 * field displays only the description parameter, so an edit appears only after the caller stores
 * it and recomposes with the new string. Edits longer than an optional limit are never forwarded,
 * so the field keeps its last accepted text.
 */
package com.lorlemex.android.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Uses a numeric keyboard unless another type is passed, and a null maxLenght means there is no
 * length limit.
 */
@Composable
fun GenericTextField(
    description: String,
    inputType: KeyboardType = KeyboardType.Number,
    onValueChange: (String) -> Unit,
    error: Boolean = false,
    errorMesage: String = "Error",
    maxLenght: Int? = null
) {

    // Hides the selection handles and highlight inside the field
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = Color.Transparent
    )
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transparent selection colors are provided only inside this block, so text outside
        // this field keeps the theme's selection colors.
        CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
            // The change handler is remembered with the limit and the callback as keys, so it is
            // rebuilt only when one of them changes.
            TextField(
                modifier = Modifier
                    .width(120.dp)
                    .background(MaterialTheme.colors.background, RoundedCornerShape(5.dp)),
                keyboardOptions = KeyboardOptions(keyboardType = inputType),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedLabelColor = MaterialTheme.colors.secondary,
                    textColor = MaterialTheme.colors.secondary,
                    cursorColor = MaterialTheme.colors.secondary,
                    focusedBorderColor = MaterialTheme.colors.secondaryVariant,
                    unfocusedBorderColor = Color.LightGray,
                ),
                singleLine = true,
                value = description,
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                isError = error,
                onValueChange = remember(maxLenght, onValueChange) {
                    {
                        // Drops input that would exceed the maximum length
                        if (maxLenght != null) {
                            // With maxLenght 5 and shown text "12345", typing a sixth digit yields
                            // "123456" (length 6), which is dropped. A limit of 0 accepts only the
                            // empty string.
                            if (it.length <= maxLenght) {
                                onValueChange(it)
                            }
                        } else {
                            // With no limit, every edit is forwarded unchanged.
                            onValueChange(it)
                        }
                    }
                },
            )
        }


        // The same error flag drives both this caption and the field's isError styling.
        if (error) {
            Text(
                text = errorMesage, modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
