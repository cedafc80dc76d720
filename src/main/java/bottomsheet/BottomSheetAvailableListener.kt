package bottomsheet

/**
 * Told by CustomBottomSheetBehaviour once the sheet has been laid out, so that the sheet can be
 * expanded (ProviderAdapter, for the resolve-threat sheet).
 */
interface BottomSheetAvailableListener
