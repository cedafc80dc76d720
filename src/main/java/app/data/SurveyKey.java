/*
 * Declares the config section "survey" with payload type HermesSurvey, shared through the INSTANCE
 * created at class load.
 */
package app.data;

import com.anchorfree.hermes.data.dto.HermesSurvey;

import org.jetbrains.annotations.NotNull;

public final class SurveyKey extends ConfigSection {

    public SurveyKey(String str, Class cls) {
        super(str, cls);
    }

    @NotNull
    public static final SurveyKey INSTANCE = new SurveyKey("survey", HermesSurvey.class);
}
