/*
 * Applies the same test as CollapsedSemanticsFilter: true only when collapsed semantics exist and
 * merge descendants.
 */
package ui.semantics

import androidx.compose.ui.node.LayoutNode

internal object MergedSemanticsFilter : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean =
        node.collapsedSemantics?.isMergingSemanticsOfDescendants ?: false
}
