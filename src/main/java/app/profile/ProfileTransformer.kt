package app.profile

import app.activity.BaseViewModel
import app.features.UserAccountRepository
import app.features2.PremiumStatusRepository
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import resultstate.ActionStatus

class ProfileTransformer(
  private val premiumUseCase: PremiumStatusRepository,
  internal val userAccountRepository: UserAccountRepository,
) : BaseViewModel<TrackableEventBase, UltraAvProfileUiData>(null) {

  override fun transform(upstream: Observable<TrackableEventBase>): Observable<UltraAvProfileUiData> {

    // Seeded with idle so combineLatest can emit before any sign-out click.
    val signOutStatus = upstream
      .ofType(SignOutClickedUiEvent::class.java)
      .flatMap(SignOutMapper(this))
      .startWithItem(ActionStatus.idle())

    // combineLatest emits only after every source has emitted once. The user stream is seeded with
    // an absent Optional, but the premium stream is not.
    return Observable.combineLatest(
      premiumUseCase.isUserPremiumStream(),
      userAccountRepository.observeChanges().map(UserToOptional).startWithItem(Optional.absent()),
      signOutStatus,
      ProfileCombiner)
  }
}
