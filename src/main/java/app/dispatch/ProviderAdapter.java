package app.dispatch;

import bottomsheet.BottomSheetAvailableListener;

public final class ProviderAdapter implements BottomSheetAvailableListener {

    public final ExperimentsRepository provider;

    public ProviderAdapter(ExperimentsRepository experimentsRepository) {
        this.provider = experimentsRepository;
    }
}
