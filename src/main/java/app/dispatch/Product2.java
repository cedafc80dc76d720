package app.dispatch;

import factory.Product;

public interface Product2 extends Product {}
