package app.provider;

public interface ProviderComponentAlt extends tj.b_2 {
}
