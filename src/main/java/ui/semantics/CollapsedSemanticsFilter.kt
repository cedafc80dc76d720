package ui.semantics

import androidx.compose.ui.semantics.SemanticsNode

/**
 * True only when collapsed semantics exist and merge descendants; a null gives false.
 */
internal object CollapsedSemanticsFilter : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode): Boolean =
        node.collapsedSemantics?.isMergingSemanticsOfDescendants ?: false
}
