package app.signup;

import component.Product2;

/**
 * It adds no members, so the Product2 contract applies unchanged.
 */
public interface SignUpControllerComponent extends Product2 {

}
