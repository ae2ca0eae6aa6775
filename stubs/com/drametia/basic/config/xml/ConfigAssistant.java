/*
 * Stand-in for the host's XML configuration reader: each element named after a marked class whose
 * loader was added becomes one object of that class, its fields set from the element's attributes
 * of the same names.
 */
package com.drametia.basic.config.xml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ConfigAssistant {

    private final Set<Class<?>> loaders = new HashSet<>();
    private final Map<String, Class<?>> marks = new HashMap<>();

    public ConfigAssistant addLoaderByClass(Class<?>[] classes) {
        loaders.addAll(Arrays.asList(classes));
        return this;
    }

    public void autoMark(Class<?>[] classes) {
        for (Class<?> cls : classes) {
            marks.put(cls.getSimpleName(), cls);
        }
    }

    /**
     * The objects in the order of their elements, in a list that allows removal.
     */
    public List<?> readConfig(File file) {
        try {
            NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("*");
            List<Object> configs = new ArrayList<>();
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                Class<?> cls = marks.get(element.getTagName());
                if (cls == null || !loaders.contains(cls)) {
                    continue;
                }
                Object config = cls.getDeclaredConstructor().newInstance();
                for (Field field : cls.getDeclaredFields()) {
                    if (element.hasAttribute(field.getName())) {
                        field.setAccessible(true);
                        field.set(config, element.getAttribute(field.getName()));
                    }
                }
                configs.add(config);
            }
            return configs;
        } catch (ParserConfigurationException | SAXException | IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
