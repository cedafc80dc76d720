/*
 * Bottom-sheet availability listener that only holds a ResolveThreatController reference and
 * declares no methods of its own.
 */
package app.dispatch;

import bottomsheet.BottomSheetAvailableListener;

public final class ProviderAdapter implements BottomSheetAvailableListener {

    public final ResolveThreatController controller;

    public ProviderAdapter(ResolveThreatController controller) {
        this.controller = controller;
    }
}
