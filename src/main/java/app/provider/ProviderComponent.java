package app.provider;

public interface ProviderComponent extends tj.b_2 {
}
