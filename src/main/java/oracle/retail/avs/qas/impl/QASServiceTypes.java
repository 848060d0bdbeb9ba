/*
 * Declares the typed service keys for the QAS address verification operations. Every key takes an
 * IAddressVerificationRequest, and its second type parameter fixes the response type: a search-ok
 * flag, a string list, an address verification response or a licensed countries response.
 */
package oracle.retail.avs.qas.impl;

import dtv.servicex.ServiceType;

import oracle.retail.avs.qas.ISearchOkResponse;
import oracle.retail.avs.qas.IStringListResponse;
import oracle.retail.xstore.avs.IAddressVerificationRequest;
import oracle.retail.xstore.avs.IAddressVerificationResponse;
import oracle.retail.xstore.avs.ILicencedCountriesResponse;

/**
 * ServiceTypes for QAS Address Verification Service
 *
 */
public final class QASServiceTypes {

  /**
   * Answers whether a search can run, as an ISearchOkResponse carrying a flag plus an error code
   * and message.
   */
  public static final ServiceType<IAddressVerificationRequest, ISearchOkResponse> IS_SEARCH_OK = new ServiceType<>("IS_SEARCH_OK");

  public static final ServiceType<IAddressVerificationRequest, IStringListResponse> GET_ADDRESS_PROMPTS = new ServiceType<>(
      "GET_ADDRESS_PROMPTS");

  public static final ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> SEARCH_ADDRESS = new ServiceType<>(
      "SEARCH_ADDRESS");

  public static final ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> GET_ADDRESS = new ServiceType<>(
      "GET_ADDRESS");

  public static final ServiceType<IAddressVerificationRequest, IAddressVerificationResponse> REFINE_SEARCH_ADDRESS = new ServiceType<>(
      "REFINE_SEARCH_ADDRESS");

  /**
   * The key's string is GET_AVAILABLE_COUNTRIES, which differs from the constant's own name.
   */
  public static final ServiceType<IAddressVerificationRequest, ILicencedCountriesResponse> GET_LICENSED_COUNTRIES = new ServiceType<>(
      "GET_AVAILABLE_COUNTRIES");

  public static final ServiceType<IAddressVerificationRequest, IStringListResponse> GET_AVAILABLE_LAYOUTS = new ServiceType<>(
      "GET_AVAILABLE_LAYOUTS");

  public static final ServiceType<IAddressVerificationRequest, IStringListResponse> GET_EXAMPLE_ADDRESSES = new ServiceType<>(
      "GET_EXAMPLE_ADDRESSES");
}
