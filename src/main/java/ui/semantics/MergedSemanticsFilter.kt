package ui.semantics

import androidx.compose.ui.semantics.SemanticsNode

/**
 * Same test as CollapsedSemanticsFilter: a node without collapsed semantics yields false.
 */
internal object MergedSemanticsFilter : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode): Boolean =
        node.collapsedSemantics?.isMergingSemanticsOfDescendants ?: false
}
