/*
 * Matches layout nodes whose collapsed semantics merge descendants. Nodes without collapsed
 * semantics do not match.
 */
package ui.semantics

import androidx.compose.ui.node.LayoutNode

internal object CollapsedSemanticsFilter : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean =
        node.collapsedSemantics?.isMergingSemanticsOfDescendants ?: false
}
