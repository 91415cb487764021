/*
 * Sets the corner radii used for small, medium and large Material components.
 */
package ro.obrinia.core.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val JerryShape = Shapes(
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(28.dp),
    large = RoundedCornerShape(0.dp)
)
