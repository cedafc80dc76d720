/*
 * Converts Product objects to and from JSON objects through Moshi. Writing emits every property in
 * a fixed order, using per-type adapters that the constructor resolves once from the supplied
 * Moshi. Reading matches each key against options by index and stores the value in a local. For a
 * property that has a default, it also clears that index's bit in an int mask, and unknown keys
 * are skipped. Once the object closes, a mask showing every defaultable property present leads to
 * a direct constructor call; otherwise a reflective Product constructor takes the mask, is cached
 * in constructorRef, and fills the missing defaults.
 */
package com.anchorfree.architecture.data

import app.product.BillingPeriod
import app.product.PaymentStore
import app.product.ProductTier
import app.product.PurchaseType
import app.product.TrialOfferType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Every field adapter is resolved from moshi here, so a type that moshi cannot adapt makes
 * construction fail instead of a later read or write.
 */
public class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
  /**
   * A name's position is both the index selectName returns in fromJson and the bit number cleared
   * in mask0, e.g. "screens" is index 10 and bit 0x400. Inserting or reordering a name shifts
   * both, and the order must keep matching Product's constructor parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "currency", "priceTotal", "priceTotalRaw", "pricePerMonth", "pricePerMonthRaw",
      "discountPercent", "savePercent", "screens", "order", "batchId", "vendorId", "vendorPlanId",
      "type", "paymentType", "durationUnit", "durationUnitsNum", "isMostPopular", "isBestPrice",
      "isOptinTrial", "optinTrialDurationUnit", "optinTrialDurationUnitsNum", "introPrice",
      "introDurationUnit", "introDurationUnitNum", "offerToken", "productSequenceType",
      "availableOffers")

  /**
   * Shared by id, offerToken and productSequenceType, none of which accepts a JSON null in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The boxed Double type lets priceTotalRaw and pricePerMonthRaw carry null, unlike the primitive
   * Int and Boolean adapters used for non-null properties.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "priceTotalRaw")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "screens")

  /**
   * Shared by order, batchId, vendorPlanId, durationUnitsNum and optinTrialDurationUnitsNum; uses
   * the primitive type because none of them takes null, whereas nullableIntAdapter uses the boxed
   * type for introDurationUnitNum.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "order")

  private val vendorAdapter: JsonAdapter<PaymentStore> = moshi.adapter(PaymentStore::class.java,
      emptySet(), "vendorId")

  private val productTypeAdapter: JsonAdapter<ProductTier> =
      moshi.adapter(ProductTier::class.java, emptySet(), "type")

  private val productPaymentTypeAdapter: JsonAdapter<PurchaseType> =
      moshi.adapter(PurchaseType::class.java, emptySet(), "paymentType")

  /**
   * Shared by durationUnit, optinTrialDurationUnit and introDurationUnit.
   */
  private val nullableDurationUnitAdapter: JsonAdapter<BillingPeriod?> =
      moshi.adapter(BillingPeriod::class.java, emptySet(), "durationUnit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMostPopular")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "introDurationUnitNum")

  private val listOfOfferAdapter: JsonAdapter<List<TrialOfferType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrialOfferType::class.java),
      emptySet(), "availableOffers")

  /**
   * Holds the reflectively found constructor after its first lookup; Volatile makes a value stored
   * by one thread visible to others, and threads racing on the first lookup each store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  /**
   * Names are written in the same order as options. A null Product throws instead of producing a
   * JSON null, so callers that need nulls wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object always carries all 30 names; nullable properties go through nullable adapters, so
    // their null values are handed to the writer, not omitted here.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("priceTotal")
    nullableStringAdapter.toJson(writer, value.priceTotal)
    writer.name("priceTotalRaw")
    nullableDoubleAdapter.toJson(writer, value.priceTotalRaw)
    writer.name("pricePerMonth")
    nullableStringAdapter.toJson(writer, value.pricePerMonth)
    writer.name("pricePerMonthRaw")
    nullableDoubleAdapter.toJson(writer, value.pricePerMonthRaw)
    writer.name("discountPercent")
    nullableStringAdapter.toJson(writer, value.discountPercent)
    writer.name("savePercent")
    nullableStringAdapter.toJson(writer, value.savePercent)
    writer.name("screens")
    listOfStringAdapter.toJson(writer, value.screens)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("batchId")
    intAdapter.toJson(writer, value.batchId)
    writer.name("vendorId")
    vendorAdapter.toJson(writer, value.vendorId)
    writer.name("vendorPlanId")
    intAdapter.toJson(writer, value.vendorPlanId)
    writer.name("type")
    productTypeAdapter.toJson(writer, value.type)
    writer.name("paymentType")
    productPaymentTypeAdapter.toJson(writer, value.paymentType)
    writer.name("durationUnit")
    nullableDurationUnitAdapter.toJson(writer, value.durationUnit)
    writer.name("durationUnitsNum")
    intAdapter.toJson(writer, value.durationUnitsNum)
    writer.name("isMostPopular")
    booleanAdapter.toJson(writer, value.isMostPopular)
    writer.name("isBestPrice")
    booleanAdapter.toJson(writer, value.isBestPrice)
    writer.name("isOptinTrial")
    booleanAdapter.toJson(writer, value.isOptinTrial)
    writer.name("optinTrialDurationUnit")
    nullableDurationUnitAdapter.toJson(writer, value.optinTrialDurationUnit)
    writer.name("optinTrialDurationUnitsNum")
    intAdapter.toJson(writer, value.optinTrialDurationUnitsNum)
    writer.name("introPrice")
    nullableStringAdapter.toJson(writer, value.introPrice)
    writer.name("introDurationUnit")
    nullableDurationUnitAdapter.toJson(writer, value.introDurationUnit)
    writer.name("introDurationUnitNum")
    nullableIntAdapter.toJson(writer, value.introDurationUnitNum)
    writer.name("offerToken")
    stringAdapter.toJson(writer, value.offerToken)
    writer.name("productSequenceType")
    stringAdapter.toJson(writer, value.productSequenceType)
    writer.name("availableOffers")
    listOfOfferAdapter.toJson(writer, value.availableOffers)
    writer.endObject()
  }

  /**
   * Returns a Product or throws. A JSON null for a non-null property raises unexpectedNull during
   * the loop, while a missing required property with no default raises missingProperty after it.
   */
  override fun fromJson(reader: JsonReader): Product {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var currency: String? = null
    var priceTotal: String? = null
    var priceTotalRaw: Double? = null
    var pricePerMonth: String? = null
    var pricePerMonthRaw: Double? = null
    var discountPercent: String? = null
    var savePercent: String? = null
    var screens: List<String>? = null
    // Primitive-typed locals start at 0 or false, not null, because the reflective branch passes
    // them into int and boolean parameters where a null could not be unboxed. Product ignores
    // those placeholders whenever the matching mask bit is still set.
    var order: Int? = 0
    var batchId: Int? = 0
    var vendorId: PaymentStore? = null
    var vendorPlanId: Int? = 0
    var type: ProductTier? = null
    var paymentType: PurchaseType? = null
    var durationUnit: BillingPeriod? = null
    // Unlike its neighbours this starts as null, since it has no default and its absence must be
    // detectable after the loop.
    var durationUnitsNum: Int? = null
    var isMostPopular: Boolean? = false
    var isBestPrice: Boolean? = false
    var isOptinTrial: Boolean? = false
    var optinTrialDurationUnit: BillingPeriod? = null
    var optinTrialDurationUnitsNum: Int? = 0
    var introPrice: String? = null
    var introDurationUnit: BillingPeriod? = null
    var introDurationUnitNum: Int? = null
    var offerToken: String? = null
    var productSequenceType: String? = null
    var availableOffers: List<TrialOfferType>? = null
    // Starts with all 32 bits set; a set bit i tells Product's defaults constructor to use the
    // default for the property at options index i. Bits 0, 17, 18 and 27 are never cleared, nor
    // are the unused bits 30 and 31.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its later value overwrites the earlier one, leaving its
      // bit cleared.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here at once; an absent id is caught after the loop by
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null
          // overrides Product's default for title instead of falling back to it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priceTotal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          priceTotalRaw = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pricePerMonth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pricePerMonthRaw = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          discountPercent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          savePercent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // A JSON null here throws instead of using the default; only an absent key leaves bit 10
          // set so Product supplies its default.
          screens = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("screens", "screens", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          batchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchId",
              "batchId", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          vendorId = vendorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorId",
              "vendorId", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          vendorPlanId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorPlanId",
              "vendorPlanId", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          paymentType = productPaymentTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paymentType", "paymentType", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        // No bit is cleared: when the key is absent durationUnit simply stays null, and that null
        // is passed in both constructor branches.
        17 -> durationUnit = nullableDurationUnitAdapter.fromJson(reader)
        18 -> {
          // No bit is cleared here either, because this property has no default; absence is
          // reported after the loop.
          durationUnitsNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("durationUnitsNum", "durationUnitsNum", reader)
        }
        19 -> {
          isMostPopular = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isMostPopular", "isMostPopular", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          isBestPrice = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isBestPrice", "isBestPrice", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isOptinTrial = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOptinTrial", "isOptinTrial", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          optinTrialDurationUnit = nullableDurationUnitAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          optinTrialDurationUnitsNum = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("optinTrialDurationUnitsNum",
              "optinTrialDurationUnitsNum", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          introPrice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          introDurationUnit = nullableDurationUnitAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          introDurationUnitNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // Required like id: no mask bit, a null throws here, and absence throws after the loop.
          offerToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("offerToken", "offerToken", reader)
        }
        28 -> {
          productSequenceType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productSequenceType", "productSequenceType", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          availableOffers = listOfOfferAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availableOffers", "availableOffers", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name must be consumed together with its value so the reader lands on the
          // next name.
          reader.skipValue()
        }
      }
    }
    // Any JSON null for a required property has already thrown by this point, so each non-null
    // local now holds a parsed value or its initial placeholder.
    reader.endObject()
    // 0xc8060001 has exactly bits 0, 17, 18, 27, 30 and 31 set, the ones no case clears, so
    // equality means every defaultable property appeared. In that branch the casts and !! see only
    // values whose cases rejected null. Example: JSON lacking only "title" leaves bit 1 set,
    // giving 0xc8060003 and the reflective branch.
    if (mask0 == 0xc8060001.toInt()) {
      // All parameters with reflection-compatible defaults were provided, this should be fast.
      return Product(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          description = description,
          currency = currency,
          priceTotal = priceTotal,
          priceTotalRaw = priceTotalRaw,
          pricePerMonth = pricePerMonth,
          pricePerMonthRaw = pricePerMonthRaw,
          discountPercent = discountPercent,
          savePercent = savePercent,
          screens = screens as List<String>,
          order = order!!,
          batchId = batchId!!,
          vendorId = vendorId as PaymentStore,
          vendorPlanId = vendorPlanId!!,
          type = type as ProductTier,
          paymentType = paymentType as PurchaseType,
          durationUnit = durationUnit,
          durationUnitsNum = durationUnitsNum ?: throw
              Util.missingProperty("durationUnitsNum", "durationUnitsNum", reader),
          isMostPopular = isMostPopular!!,
          isBestPrice = isBestPrice!!,
          isOptinTrial = isOptinTrial!!,
          optinTrialDurationUnit = optinTrialDurationUnit,
          optinTrialDurationUnitsNum = optinTrialDurationUnitsNum!!,
          introPrice = introPrice,
          introDurationUnit = introDurationUnit,
          introDurationUnitNum = introDurationUnitNum,
          offerToken = offerToken ?: throw Util.missingProperty("offerToken", "offerToken",
              reader),
          productSequenceType = productSequenceType as String,
          availableOffers = availableOffers as List<TrialOfferType>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.constructorRef ?: Product::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, PaymentStore::class.java,
          Int::class.javaPrimitiveType, ProductTier::class.java, PurchaseType::class.java,
          BillingPeriod::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          BillingPeriod::class.java, Int::class.javaPrimitiveType, String::class.java,
          BillingPeriod::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow Product's 30 properties, then the int mask, then null for the
      // DefaultConstructorMarker parameter. Product substitutes its default for every set bit;
      // with mask0 0xc8060003, for example, the passed null title is replaced by title's default.
      // Exceptions thrown inside Product's constructor arrive wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          description,
          currency,
          priceTotal,
          priceTotalRaw,
          pricePerMonth,
          pricePerMonthRaw,
          discountPercent,
          savePercent,
          screens,
          order,
          batchId,
          vendorId,
          vendorPlanId,
          type,
          paymentType,
          durationUnit,
          durationUnitsNum ?: throw Util.missingProperty("durationUnitsNum",
              "durationUnitsNum", reader),
          isMostPopular,
          isBestPrice,
          isOptinTrial,
          optinTrialDurationUnit,
          optinTrialDurationUnitsNum,
          introPrice,
          introDurationUnit,
          introDurationUnitNum,
          offerToken ?: throw Util.missingProperty("offerToken", "offerToken", reader),
          productSequenceType,
          availableOffers,
          mask0,
          null
      )
    }
  }

  /**
   * The capacity 29 is the exact length of the resulting text "GeneratedJsonAdapter(Product)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')') }
}
