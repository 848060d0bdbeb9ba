package com.qas.ondemand_2011_03;

/**
 * Stand-in for the address search client's prompt line.
 */
public class PromptLine {

    private String _prompt;

    /** @return the prompt */
    public String getPrompt() {
        return _prompt;
    }

    /** @param argPrompt the prompt */
    public void setPrompt(String argPrompt) {
        _prompt = argPrompt;
    }
}
