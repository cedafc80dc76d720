/*
 * Holds an integer tag and up to three untyped objects, and reuses them for several unrelated
 * jobs: Crashlytics request headers and settings parsing, Mixpanel tweak definitions,
 * ConstraintLayout child measuring and container layout, floating-action-button sizing, an
 * animator cancel hook, a scheduling-config builder, a scroll listener and an app-update provider.
 * Each constructor sets tag and fills first, second and third with the objects one job needs. Each
 * instance method casts those fields to the types of its own job, so a method only works on a
 * holder built for that job. The static helpers need no instance, and toString is the one method
 * that reads tag.
 */
package app.tasks;

import android.animation.Animator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

import androidx.core.widget.NestedScrollView.OnScrollChangeListener;
import com.mixpanel.android.mpmetrics.Tweaks;
import dispatch.DispatcherHolder;
import effects.CancelableOperation;
import geometry.Matrix2;
import geometry.Transform;
import javax.inject.Provider;
import install.InstallationHolder;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer;
import logging.CrashlyticsLogger;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure;
import network.HttpRequest;
import network.HttpResponse;
import scheduling.SchedulingConfig;
import settings.ReportInfo;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

public final class TaggedHolder implements CancelableOperation, OnScrollChangeListener, com.google.android.material.floatingactionbutton.p_2, Provider {
    public int tag;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Only tag 8 allocates anything here. Every other tag leaves first, second and third null.
     */
    public TaggedHolder(int i) {
        this.tag = i;
        // Tag 8 holds the tweak maps and the listeners notified on changes.
        if (i == 8) {
            this.first = new ConcurrentHashMap();
            this.second = new ConcurrentHashMap();
            this.third = new ArrayList();
        }
    }

    /**
     * Sets the fixed client headers plus the report's app, device, OS and installation
     * identifiers. putHeader skips null values, so a report without a device model simply sends no
     * device-model header.
     */
    public static void addCrashlyticsHeaders(HttpRequest reportRequest, ReportInfo report) {
        putHeader(reportRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", report.googleAppId);
        putHeader(reportRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(reportRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.1");
        putHeader(reportRequest, "Accept", "application/json");
        putHeader(reportRequest, "X-CRASHLYTICS-DEVICE-MODEL", report.deviceModel);
        putHeader(reportRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", report.osBuildVersion);
        putHeader(reportRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", report.osDisplayVersion);
        putHeader(reportRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationHolder) report.installIdProvider).getInstallIds().getCrashlyticsInstallId());
    }

    /**
     * A null value is dropped rather than stored, so any header already set under that name keeps
     * its old value.
     */
    public static void putHeader(HttpRequest reportRequest, String name, String value) {
        if (value != null) {
            reportRequest.headers.put(name, value);
        }
    }

    /**
     * The version fields and the numeric source are always added, with source turned into text (3
     * becomes "3"). instance is added only when TextUtils.isEmpty reports it as neither null nor
     * empty.
     */
    public static HashMap toParamsMap(ReportInfo report) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", report.buildVersion);
        hashMap.put("display_version", report.displayVersion);
        hashMap.put("source", Integer.toString(report.source));
        String str = report.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    @Override
    public final int b() {
        return ((com.google.android.material.floatingactionbutton.q_2) this.third).v;
    }

    /**
     * Ends the animator in first at once, which jumps it to its final state. The operation in
     * second is then logged only when FragmentManager has verbose logging enabled.
     */
    @Override
    public final void cancelAnimator() {
        ((Animator) this.first).end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + ((Operation) this.second) + " has been canceled.");
        }
    }

    /**
     * Collects the name of every absent property so that one exception reports them all. With
     * first and second null, missing becomes " delta maxAllowedDelay" and the message reads
     * "Missing required properties: delta maxAllowedDelay". The config is built only when nothing
     * is missing.
     */
    public final SchedulingConfig build() {
        String missing = "";
        if (((Long) this.first) == null) {
            missing = " delta";
        }
        if (((Long) this.second) == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if (((Set) this.third) == null) {
            missing = com.google.android.gms.measurement.internal.i0_2.p(missing, " flags");
        }
        if (missing.isEmpty()) {
            return new SchedulingConfig((Long) this.first, (Long) this.second, (Set) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * A zero width or height setting in the q_2 becomes -2, which is
     * ViewGroup.LayoutParams.WRAP_CONTENT. Any other value, including -1 for MATCH_PARENT, is
     * passed through unchanged.
     */
    @Override
    public final ViewGroup.LayoutParams f() {
        Object obj = this.third;
        int width = -2;
        int widthSetting = ((com.google.android.material.floatingactionbutton.q_2) obj).A;
        if (widthSetting != 0) {
            width = ((com.google.android.material.floatingactionbutton.q_2) obj).A;
        }
        int heightSetting = ((com.google.android.material.floatingactionbutton.q_2) obj).B;
        int height = -2;
        if (heightSetting != 0) {
            height = ((com.google.android.material.floatingactionbutton.q_2) obj).B;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * A repeated name is logged and ignored, so the first definition stays. A new tweak takes
     * value as both its default and its current value and is stored in both maps. Each registered
     * holder's dispatcher is then sent message 4 through its handler's queue.
     */
    public final void defineTweak(String name, Object value, Number min, Number max, int type) {
        if (((ConcurrentMap) this.first).containsKey(name)) {
            com.mixpanel.android.util.MPLog.k("MixpanelAPI.Tweaks", "Attempt to define a tweak \"" + name + "\" twice with the same name");
            return;
        }
        com.mixpanel.android.mpmetrics.Tweaks tweak = new com.mixpanel.android.mpmetrics.Tweaks(type, value, min, max, value, name);
        ((ConcurrentMap) this.first).put(name, tweak);
        ((ConcurrentMap) this.second).put(name, tweak);
        int count = ((List) this.third).size();
        for (int i = 0; i < count; i++) {
            Tweaks dispatcher = ((DispatcherHolder) ((List) this.third).get(i)).dispatcher;
            Message obtainMessage = dispatcher.handler.obtainMessage(4);
            dispatcher.handler.sendMessage(obtainMessage);
        }
    }

    /**
     * A -1 (MATCH_PARENT) setting takes the height of first, while 0 or -2 (WRAP_CONTENT) takes
     * the height of second. Any other value is returned as it is, so B = 48 returns 48.
     */
    @Override
    public final int getHeight() {
        Object obj = this.third;
        if (((com.google.android.material.floatingactionbutton.q_2) obj).B == -1) {
            return ((com.google.android.material.floatingactionbutton.p_2) this.first).getHeight();
        }
        if (((com.google.android.material.floatingactionbutton.q_2) obj).B == 0 || ((com.google.android.material.floatingactionbutton.q_2) obj).B == -2) {
            return ((com.google.android.material.floatingactionbutton.p_2) this.second).getHeight();
        }
        return ((com.google.android.material.floatingactionbutton.q_2) obj).B;
    }

    @Override
    public final int i() {
        return ((com.google.android.material.floatingactionbutton.q_2) this.third).u;
    }

    /**
     * Follows getHeight but reads field A: -1 defers to first, 0 or -2 defers to second, and any
     * other value is returned unchanged.
     */
    @Override
    public final int getWidth() {
        Object obj = this.third;
        if (((com.google.android.material.floatingactionbutton.q_2) obj).A == -1) {
            return ((com.google.android.material.floatingactionbutton.p_2) this.first).getWidth();
        }
        if (((com.google.android.material.floatingactionbutton.q_2) obj).A == 0 || ((com.google.android.material.floatingactionbutton.q_2) obj).A == -2) {
            return ((com.google.android.material.floatingactionbutton.p_2) this.second).getWidth();
        }
        return ((com.google.android.material.floatingactionbutton.q_2) obj).A;
    }

    /**
     * Every code is first logged at debug level, and only codes 200 to 203 are parsed as JSON. A
     * parse failure logs the URL in first and the raw body, then returns null. Any other code,
     * such as 404, also returns null, and its status and URL are logged only when the logger
     * reports level 6 (error) as loggable.
     */
    public final JSONObject parseSettingsResponse(HttpResponse httpResponse) {
        int code = httpResponse.code;
        ((CrashlyticsLogger) this.third).debug("Settings response code was: " + code);
        JSONObject result = null;
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            String body = httpResponse.body;
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                ((CrashlyticsLogger) this.third).error("Failed to parse settings JSON from " + ((String) this.first), e);
                ((CrashlyticsLogger) this.third).error("Settings response " + body, (Throwable) null);
                return result;
            }
        } else {
            CrashlyticsLogger logger = ((CrashlyticsLogger) this.third);
            StringBuilder message = com.google.android.gms.measurement.internal.i0_2.t("Settings request failed; (status: ", code, ") from ");
            message.append((String) this.first);
            String text = message.toString();
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", text, (Throwable) null);
                return result;
            }
            return result;
        }
    }

    /**
     * An unknown name logs a warning and counts as unchanged. Otherwise field b of the tweak
     * currently in first is compared with oldValue through equals, and any unequal value counts as
     * a change. Being synchronized with setTweakValue keeps this check from running in the middle
     * of a replacement.
     */
    public final synchronized boolean hasTweakChanged(Object oldValue, String name) {
        if (!((ConcurrentMap) this.first).containsKey(name)) {
            com.mixpanel.android.util.MPLog.k("MixpanelAPI.Tweaks", "Attempt to reference a tweak \"" + name + "\" which has never been defined.");
            return false;
        }
        return !((com.mixpanel.android.mpmetrics.Tweaks) ((ConcurrentMap) this.first).get(name)).b.equals(oldValue);
    }

    /**
     * One Measure is reused for every child. The measured fields are not cleared first, so
     * they still hold the previous child's values unless the measurer sets them.
     */
    public final boolean measureChild(int level, ConstraintWidget child, Measurer widgetContainer) {
        ((Measure) this.second).horizontalBehaviour = child.dimensionBehaviours[0];
        ((Measure) this.second).verticalBehaviour = child.dimensionBehaviours[1];
        ((Measure) this.second).horizontalDimension = child.getWidth();
        ((Measure) this.second).verticalDimension = child.getHeight();
        ((Measure) this.second).needsSolverPass = false;
        ((Measure) this.second).measureStrategy = level;
        // An axis counts as ratio-driven only when it is MATCH_CONSTRAINT and the child's
        // dimensionRatio is positive. A ratio of 0 leaves both behaviours untouched.
        boolean matchWidth = ((Measure) this.second).horizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchHeight = ((Measure) this.second).verticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean ratioWidth = matchWidth && child.dimensionRatio > 0.0f;
        boolean ratioHeight = matchHeight && child.dimensionRatio > 0.0f;
        // On a ratio-driven axis with match-constraint mode 4, the measurer sees FIXED. The
        // child's current size on that axis is already in the Measure.
        if (ratioWidth && child.matchConstraintModes[0] == 4) {
            ((Measure) this.second).horizontalBehaviour = DimensionBehaviour.FIXED;
        }
        if (ratioHeight && child.matchConstraintModes[1] == 4) {
            ((Measure) this.second).verticalBehaviour = DimensionBehaviour.FIXED;
        }
        // The measurer writes its results into the shared Measure. They are copied back to the
        // child here, before the next child reuses the same object.
        widgetContainer.measure(child, (Measure) this.second);
        child.setWidth(((Measure) this.second).measuredWidth);
        child.setHeight(((Measure) this.second).measuredHeight);
        child.hasBaseline = ((Measure) this.second).measuredHasBaseline;
        child.setBaselineDistance(((Measure) this.second).measuredBaseline);
        ((Measure) this.second).measureStrategy = 0;
        // needsSolverPass was set to false above, so a true result can only come from the
        // measurer.
        return ((Measure) this.second).needsSolverPass;
    }

    /**
     * Replaces the tweak in first with a new one that keeps the type, default, bounds and name and
     * takes value as its current value. second still holds the tweak as it was first defined.
     * Unlike defineTweak, this sends no dispatcher message.
     */
    public final synchronized void setTweakValue(String name, Object value) {
        if (!((ConcurrentMap) this.first).containsKey(name)) {
            com.mixpanel.android.util.MPLog.k("MixpanelAPI.Tweaks", "Attempt to set a tweak \"" + name + "\" which has never been defined.");
            return;
        }
        com.mixpanel.android.mpmetrics.Tweaks currentTweak = (com.mixpanel.android.mpmetrics.Tweaks) ((ConcurrentMap) this.first).get(name);
        int type = currentTweak.a;
        Object defaultValue = currentTweak.c;
        Number minimum = currentTweak.d;
        Number maximum = currentTweak.e;
        ((ConcurrentMap) this.first).put(name, new com.mixpanel.android.mpmetrics.Tweaks(type, defaultValue, minimum, maximum, value, currentTweak.f));
    }

    /**
     * parent's minimums are set to 0 while the new width and height are applied, then restored.
     * Negative minimums come back as 0, so a saved -5 is restored as 0. Layout then runs on the
     * container held in third at the given optimization level.
     */
    public final void layoutContainer(ConstraintWidgetContainer parent, int optimizationLevel, int width, int height) {
        int minWidth = parent.minWidth;
        int minHeight = parent.minHeight;
        parent.minWidth = 0;
        parent.minHeight = 0;
        parent.setWidth(width);
        parent.setHeight(height);
        if (minWidth < 0) {
            parent.minWidth = 0;
        } else {
            parent.minWidth = minWidth;
        }
        if (minHeight < 0) {
            parent.minHeight = 0;
        } else {
            parent.minHeight = minHeight;
        }
        ((ConstraintWidgetContainer) this.third).optimizationLevel = optimizationLevel;
        ((ConstraintWidgetContainer) this.third).layout();
    }

    /**
     * Rebuilds the list in first from scratch, keeping only children that are MATCH_CONSTRAINT on
     * at least one axis, so a child fixed on both axes is left out. It also flags the container's
     * dependency graph as invalidated.
     */
    public final void collectMatchConstraintWidgets(ConstraintWidgetContainer container) {
        ((ArrayList) this.first).clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = (ConstraintWidget) container.children.get(i);
            if (widget.dimensionBehaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                ((ArrayList) this.first).add(widget);
            }
        }
        container.dependencyGraph.invalidated = true;
    }

    /**
     * The scroll offsets are ignored, and each change refreshes the indicator views held in first
     * and second.
     */
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ProductDuration.updateScrollIndicators(view, (View) this.first, (View) this.second);
    }

    /**
     * Tag 1 prints the nine entries of the m array of the Matrix2 in first, then the matrix
     * itself. When first is null the loop is skipped. Every other tag falls back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.tag) {
            case 1:
                String text = "[ ";
                if (((Matrix2) this.first) != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder line = com.google.android.gms.measurement.internal.i0_2.s(text);
                        line.append(((Matrix2) this.first).m[i]);
                        line.append(" ");
                        text = line.toString();
                    }
                }
                StringBuilder result = com.google.android.gms.measurement.internal.i0_2.u(text, "] ");
                result.append((Matrix2) this.first);
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Both of the first two providers are resolved on every call. The context is then read through
     * the third, which is cast to l_2. A null context throws instead of being passed to the new
     * k_2.
     */
    @Override
    public final Object get() {
        Object firstValue = ((Provider) this.first).get();
        com.google.android.play.core.appupdate.AppUpdateManager secondValue = (com.google.android.play.core.appupdate.AppUpdateManager) ((Provider) this.second).get();
        com.google.android.play.core.appupdate.l_2 module = (com.google.android.play.core.appupdate.l_2) ((Provider) this.third);
        Context context = module.b.a;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new com.google.android.play.core.appupdate.k_2((com.google.android.play.core.appupdate.r_2) firstValue, secondValue, context);
    }

    /**
     * Tag 6 stores three providers, and none of them is resolved until get() runs.
     */
    public TaggedHolder(Provider provider, Provider provider2, Provider provider3) {
        this.tag = 6;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    /**
     * Tag 2 owns the widget list and the single Measure that measureChild reuses for every child.
     * The container given here is the one that layoutContainer lays out.
     */
    public TaggedHolder(ConstraintWidgetContainer constraintContainer) {
        this.tag = 2;
        this.first = new ArrayList();
        this.second = new Measure();
        this.third = constraintContainer;
    }

    /**
     * Tag 1 fills only third and second, so first stays null, which is the case toString checks
     * for.
     */
    public TaggedHolder(Transform transform, Transform transform2) {
        this.tag = 1;
        this.third = transform;
        this.second = transform2;
    }

    public TaggedHolder(String url, com.google.android.gms.measurement.internal.k0_2 client) {
        this(url, client, 0);
    }

    /**
     * Generic form: the caller picks the tag and the meaning of each field. Note that the
     * arguments are in the order third, first, second.
     */
    public TaggedHolder(int tag, Object third, Object first, Object second) {
        this.tag = tag;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 7 pairs the URL with the shared CrashlyticsLogger instance that parseSettingsResponse
     * logs through. A null url throws before any field is set.
     */
    public TaggedHolder(String url, com.google.android.gms.measurement.internal.k0_2 client, int i) {
        this.tag = 7;
        CrashlyticsLogger crashlyticsLogger = CrashlyticsLogger.instance;
        if (url != null) {
            this.third = crashlyticsLogger;
            this.second = client;
            this.first = url;
            return;
        }
        throw new IllegalArgumentException("url must not be null.");
    }
}
