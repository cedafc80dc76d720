package ui.semantics

import androidx.compose.ui.semantics.SemanticsNode

/**
 * Passes only the nodes for which nodes.has(8) is true.
 */
internal object NodeTypeFilter : (SemanticsNode) -> Boolean {
    override fun invoke(node: SemanticsNode): Boolean =
        node.nodes.has(8)
}
