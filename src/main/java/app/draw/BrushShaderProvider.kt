/*
 * Supplies the span's brush shader on demand, returning null until the span has a known, non-empty
 * size.
 */
package app.draw

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

internal class BrushShaderProvider(private val state: ShaderBrushSpan) : () -> Shader? {
    override fun invoke(): Shader? {
        return if (state.size == Size.Unspecified || state.size.isEmpty()) null else state.shaderBrush.createShader(state.size)
    }
}
