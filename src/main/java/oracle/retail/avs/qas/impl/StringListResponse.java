/*
 * Wraps the list of strings returned by the prompt, layout and example address services.
 */
package oracle.retail.avs.qas.impl;

import java.util.List;

import oracle.retail.avs.qas.IStringListResponse;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StringListResponse implements IStringListResponse {

  private List<String> _values;

  /**
   * @return the values
   */
  @Override
  public List<String> getValues() {
    return _values;
  }

  /**
   * @param values the values to set
   */
  @Override
  public void setValues(List<String> values) {
    // Keeps the given list reference as is, so later changes by the caller show through getValues.
    _values = values;
  }

  /**
   * appendSuper adds Object's class-name-and-hash string after the values.
   */
  @Override
  public String toString() {
    // @formatter:off
    return new ToStringBuilder(this)
        .append("values", _values)
        .appendSuper(super.toString())
        .toString();
    // @formatter:on
  }

}
