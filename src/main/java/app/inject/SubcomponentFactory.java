package app.inject;

/**
 * Redeclares create with an untyped argument; implementations cast it themselves.
 */
public interface SubcomponentFactory extends tj.a_2 {
    @Override
    tj.b_2 create(Object obj);
}
